/*
 * Sends each call made on the theme-side observer proxy to the first host observer method with the
 * same name, ignoring parameter types. When no method matches, or the call fails, it returns null.
 */
package com.ralvavex.main.main;

import com.ralvavex.screen.JoySysCallObserver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class ObserverInvocationHandler implements InvocationHandler{
	
	final Method[] methods;
	final JoySysCallObserver observer;
	
	ObserverInvocationHandler(Method[] methods, JoySysCallObserver observer){
		this.methods = methods;
		this.observer = observer;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		try {
			for(int i = 0; i < methods.length; i++){
				Method m = methods[i];
				if(m.getName().equals(method.getName())){
					// args are passed through unchanged; for a no-argument call they are null,
					// which Method.invoke accepts.
					return m.invoke(observer, args);
				}
			}
		} catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	
	
}
