/*
 * Generic holder for three objects of any types, set once in the constructor and read back through
 * getT, getE and getK.
 */
package com.zg.commonbusiness.model;

/**
 * 同时持有三个 Model 的容器，供需要三种接口的 Presenter 使用
 */
public class ManagerThreeModels<T, E, K> {

    private T t;
    private E e;
    private K k;

    public ManagerThreeModels(T t, E e, K k) {
        this.t = t;
        this.e = e;
        this.k = k;
    }

    public T getT() {
        return t;
    }

    public E getE() {
        return e;
    }

    public K getK() {
        return k;
    }
}
