package cn.talvirix.sse309.hdd.view.sort;

import java.util.Comparator;

/**
 * Orders rows by their sort letter, A to Z, with "#" (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<ListItemWrapper<?>> {

    @Override
    public int compare(ListItemWrapper<?> o1, ListItemWrapper<?> o2) {
        boolean other1 = "#".equals(o1.getSortLetter());
        boolean other2 = "#".equals(o2.getSortLetter());
        if (other1 || other2) {
            return other1 == other2 ? 0 : (other1 ? 1 : -1);
        }
        return o1.getSortLetter().compareTo(o2.getSortLetter());
    }
}
