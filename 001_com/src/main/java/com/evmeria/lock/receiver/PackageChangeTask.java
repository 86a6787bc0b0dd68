package com.evmeria.lock.receiver;

/**
 * One queued package change (added or removed); PackageQueueRunner runs the queue in order.
 */
class PackageChangeTask implements Runnable {

	final PackageStatusReceiver receiver;
	final String packageName;
	final boolean added;

	PackageChangeTask(PackageStatusReceiver receiver, String packageName, boolean added) {
		this.receiver = receiver;
		this.packageName = packageName;
		this.added = added;
	}

	@Override
	public void run() {
		receiver.handlePackageChange(packageName, added);
	}
}
