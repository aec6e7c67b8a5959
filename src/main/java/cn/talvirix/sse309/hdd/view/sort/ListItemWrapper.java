package cn.talvirix.sse309.hdd.view.sort;

/**
 * A list row's data with the letter it is sorted and grouped under ("A".."Z" or "#").
 */
public class ListItemWrapper<T> {

    private final T data;
    private String sortLetter;

    public ListItemWrapper(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }
}
