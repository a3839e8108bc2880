/*
 * Runnable that, when run, fails its SignalRequest with code 3 and a timeout message while holding
 * the request's monitor.
 */
package ads.render;

public final class SignalTimeoutTask implements Runnable {
   public final SignalRequest request;

   public SignalTimeoutTask(SignalRequest request) {
      this.request = request;
   }

   @Override
   public final void run() {
      SignalRequest request = this.request;
      synchronized (request) {
         request.fail(3, "Signal collection timeout.");
      }
   }
}
