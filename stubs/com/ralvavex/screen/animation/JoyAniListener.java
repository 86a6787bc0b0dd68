// Stand-in for the "Joy" lock-script engine's com.ralvavex.screen.animation.JoyAniListener: what
// hears an animation's events (nothing in the app implements one).
package com.ralvavex.screen.animation;

public interface JoyAniListener {
}
