package com.evmeria.lock;

/**
 * Keeps a strong reference to the activity that started it for the thread's whole life.
 */
class WorkerThread extends Thread
{
    final APIDemoActivity activity;

    WorkerThread(APIDemoActivity apiDemoActivity)
    {
        super();
        activity = apiDemoActivity;
    }

    @Override
    public void run()
    {
    }
}
