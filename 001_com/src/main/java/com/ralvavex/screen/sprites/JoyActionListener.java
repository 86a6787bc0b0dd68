/*
 * Callbacks that report an animation's start, completion and end, each identified by the
 * animation's name.
 */
package com.ralvavex.screen.sprites;

/**
 * 动画的监听事件：完成、开始和结束
 *
 */
public interface JoyActionListener 
{
    public void OnActionComplete(String aniName);
    
    public void OnActionStart(String aniName);
    
    public void OnActionEnd(String aniName);
}
