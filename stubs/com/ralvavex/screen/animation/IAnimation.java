// Stand-in for the "Joy" lock-script engine's com.ralvavex.screen.animation.IAnimation: an
// animation loaded from a theme's resources.
package com.ralvavex.screen.animation;

public interface IAnimation {
	void ReleaseAnimation();
}
