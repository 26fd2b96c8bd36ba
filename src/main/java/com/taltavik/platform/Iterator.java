package com.taltavik.platform;

/**
 * Walks an array of keys, such as DictionaryKeyValue.keys() returns.
 */
public class Iterator<T> {
    private final Object[] items;
    private int index;

    public Iterator(Object[] items) {
        this.items = items;
    }

    public boolean hasNext() {
        return index < items.length;
    }

    @SuppressWarnings("unchecked")
    public T next() {
        return (T) items[index++];
    }
}
