// Stand-in for the "Joy" lock-script engine's com.ralvavex.screen.animation.JoyAnimationFactory:
// loads an animation file of a theme. The engine is not rebuilt: the animation it gives plays
// nothing and holds nothing to release.
package com.ralvavex.screen.animation;

import com.ralvavex.engine.graphics.g2d.SpriteBatch;

public class JoyAnimationFactory {
	public static IAnimation GetAnimation(String filePath, SpriteBatch batch, int type, JoyAniListener listener, String name) {
		return new IAnimation() {
			@Override
			public void ReleaseAnimation() {
			}
		};
	}
}
