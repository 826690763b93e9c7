/*
 * Stand-in for BluetoothKit's SearchResult, which is not served here: one advertisement seen in a
 * scan; two results are equal when they come from the same address.
 */
package com.inuker.bluetooth.library.search;

public class SearchResult {
    private final String name;
    private final String address;

    public SearchResult(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SearchResult && address.equals(((SearchResult) o).address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }
}
