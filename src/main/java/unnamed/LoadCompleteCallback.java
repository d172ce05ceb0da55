package unnamed;

public interface LoadCompleteCallback {
    void onLoadComplete();
}
