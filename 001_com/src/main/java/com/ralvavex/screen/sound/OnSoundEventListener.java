/*
 * Callbacks that report when a sound starts and when it finishes playing, each keyed by its path.
 */
package com.ralvavex.screen.sound;

/** 
 * 音乐开始播放与播放完成的监听接口
 *
 */
public interface OnSoundEventListener {
	public void onSoundStart(String soundPath);
    public void onSoundComplete(String soundPath);
}
