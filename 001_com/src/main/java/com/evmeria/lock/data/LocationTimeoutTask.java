/*
 * Sends the manager's handler a what 2 message with arg1 3; startLocating posts it after
 * timeoutMillis, and a location update removes it.
 */
package com.evmeria.lock.data;

/**
 * 超时任务
 */
class LocationTimeoutTask implements Runnable{

    final WeatherManager manager;
    
    LocationTimeoutTask(WeatherManager manager){
        this.manager = manager;
    }
    
    @Override
    public void run() {
        manager.getHandler().sendMessage(
                manager.getHandler().obtainMessage(2, 3, -1)
                );
    }
}
