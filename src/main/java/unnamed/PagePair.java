package unnamed;

/**
 * Holds two TabInfo3 values; the constructor accepts nulls.
 */
public class PagePair {
        /**
         * 一个数据对象
         */
        public TabInfo3 first;

        /**
         * 另一个数据对象
         */
        public TabInfo3 second;

        /**
         * 构造函数
         *
         * @param first  一个数据对象
         * @param second 另一个数据对象
         */
        public PagePair(TabInfo3 first,
         TabInfo3 second) {
            this.first = first;
            this.second = second;
        }
    }
