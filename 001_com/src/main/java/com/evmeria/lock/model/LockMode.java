package com.evmeria.lock.model;

/**
 * 铃声模式
 * 
 */
public enum LockMode {
	MODEL_VIB_RING, MODEL_RING, MODEL_VIB, MODEL_SLIENT
}
