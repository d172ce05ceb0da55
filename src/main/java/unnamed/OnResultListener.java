package unnamed;

import android.support.v4.content.Loader;

public interface OnResultListener<D> {
   /**
    * Receives the result together with the Loader it came from.
    */
   void onResult(Loader<D> source, D result);
}
