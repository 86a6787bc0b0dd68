/*
 * Queues a what 1 message on the manager's handler, the same message that restartTimer sends;
 * WeatherFetchTask schedules this task after each fetch.
 */
package com.evmeria.lock.data;

/**
 * 天气刷新任务
 *
 */
 class WeatherRefreshTask implements Runnable{

    final WeatherFetchTask task;
    
    WeatherRefreshTask(WeatherFetchTask task){
        this.task = task;
    }
    
    @Override
    public void run() {
        task.manager.getHandler().sendEmptyMessage(1);
    }
    
}
