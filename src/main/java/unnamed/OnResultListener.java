package unnamed;

public interface OnResultListener<D> {
   /**
    * Receives the result together with the ResultSource it came from.
    */
   void onResult(ResultSource<D> source, D d);
}
