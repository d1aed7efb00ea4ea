/*
 * Posted by PositionReceiver to the fragment's handler, so the web-service call starts from that
 * handler after the broadcast returns.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

class CallWebServiceRunnable
        implements Runnable
{

    final PositionReceiver receiver;

    CallWebServiceRunnable(PositionReceiver receiver)
    {
        this.receiver = receiver;
    }

    @Override
    public void run()
    {
        receiver.fragment.callWebService();
    }
}
