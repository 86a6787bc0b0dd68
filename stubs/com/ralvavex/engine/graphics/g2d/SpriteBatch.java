// Stand-in for the lock engine's com.ralvavex.engine.graphics.g2d.SpriteBatch (libGDX-like): the
// batch a scene draws its sprites with. The stand-in engine draws with a Canvas, so it holds nothing.
package com.ralvavex.engine.graphics.g2d;

public class SpriteBatch {
}
