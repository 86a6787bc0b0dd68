package com.evmeria.lock.ui.view;

/**
 * Events of a GraphPwdView: 94210 a new pattern was set (obj is its key), 94211 the secret pattern
 * was verified, 94212 the lock was opened, 94209 it was given up (reported to an unlock listener
 * as cancelled).
 */
public interface PatternListener {

	public void onPatternEvent(int what, Object obj);
}
