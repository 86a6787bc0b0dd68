/*
 * Drains PackageStatusReceiver.pendingTasks one task at a time from the head, pausing one second
 * between tasks. When the list is empty or a task throws, it clears isWorkerRunning so the next
 * enqueueTask starts a fresh worker.
 */
package com.evmeria.lock.receiver;

class PackageQueueRunner implements Runnable{

	final PackageStatusReceiver receiver;
	
	PackageQueueRunner(PackageStatusReceiver receiver){
		this.receiver = receiver;
	}
	
	@Override
	public void run() {
		try{
			while(receiver.pendingTasks.size() > 0){
				Runnable task = (Runnable)receiver.pendingTasks.get(0);
				task.run();
				// The task is removed only after it has run, so the list stays non-empty while a
				// task executes.
				receiver.pendingTasks.remove(task);
				try {
					Thread.sleep(1000);//睡眠一段时间后再执行新任务
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			receiver.isWorkerRunning = false;
		}catch(Exception e){
			e.printStackTrace();
			receiver.isWorkerRunning = false;
		}
	}

}
