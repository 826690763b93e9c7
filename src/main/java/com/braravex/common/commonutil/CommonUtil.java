package com.braravex.common.commonutil;

import java.util.Collection;

public class CommonUtil {

    /**
     * 判断一个集合是否为空
     *
     * @param collection 集合对象
     * @return 为空返回 true
     */
    public static boolean isNullOrEmpty(Collection collection) {
        // Null counts as empty.
        return collection == null || collection.isEmpty();
    }
}
