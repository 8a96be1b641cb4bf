package listeners;

/** Click on an item of a list: its position and the item itself. */
public interface ItemClickListener<T> {
    void onItemClick(int position, T item);
}
