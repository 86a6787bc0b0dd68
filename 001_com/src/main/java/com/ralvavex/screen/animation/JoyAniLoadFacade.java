/*
 * Creates animations bound to the scene's global batch and records each in a shared static list;
 * ReleaseAnimations releases every recorded animation and then empties the list, so none is
 * released twice.
 */
package com.ralvavex.screen.animation;

import com.ralvavex.screen.JoyScene;

import java.util.ArrayList;

// 资源加载
public class JoyAniLoadFacade {
	private static ArrayList animations = new ArrayList();

	public static IAnimation CreateAnimation(String filePath, JoyAniListener listener,String aniName) {
		IAnimation an = JoyAnimationFactory.GetAnimation(filePath, JoyScene.GetGlobalBatch(), 0, listener, aniName);
		animations.add(an);
		return an;
	}

	public static void ReleaseAnimations() {
		for (Object ani: animations) {
			((IAnimation)ani).ReleaseAnimation();
		}
		animations.clear();
	}
}
