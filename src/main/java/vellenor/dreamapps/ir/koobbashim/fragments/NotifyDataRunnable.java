/*
 * Calls notifyDataSetChanged on whichever adapter the fragment holds when the runnable runs, not
 * when it was posted.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

class NotifyDataRunnable
        implements Runnable
{

    final NotifyDataReceiver receiver;

    NotifyDataRunnable(NotifyDataReceiver receiver)
    {
        this.receiver = receiver;
    }

    @Override
    public void run()
    {
        receiver.fragment.adapter.notifyDataSetChanged();
    }
}
