package unnamed;

/**
 * A row that shows one list item; PagedListAdapter binds it with setData.
 */
public interface ItemDataView<T> {
    void setData(T model, int position);
}
