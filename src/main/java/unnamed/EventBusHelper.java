package unnamed;

/*
* 事件总线的单例包装。
* */
public class EventBusHelper {
    EventBus eventBus;
    static EventBusHelper instance;

    private EventBusHelper() {
        eventBus = new EventBus();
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
        eventBus.post(data);
    }

    public void register(Object listener) {
        eventBus.register(listener);
    }

    public void unregister(Object listener) {
        eventBus.unregister(listener);
    }
}
