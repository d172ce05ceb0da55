package unnamed;

/*
* 事件总线的单例包装。
* */
public class EventBusHelper {
    cbx eventBus;
    static EventBusHelper instance;

    private EventBusHelper() {
        eventBus = new cbx();
    }

    /**
     * Created on the first call. Every post, register and unregister goes through the same single
     * bus.
     */
    public static EventBusHelper getInstance() {
        if (instance == null) {
            instance = new EventBusHelper();
        }
        return instance;
    }

    public void post(Object data) {
        eventBus.a(data);
    }

    public void register(Object listener) {
        eventBus.b(listener);
    }

    public void unregister(Object listener) {
        eventBus.c(listener);
    }
}
