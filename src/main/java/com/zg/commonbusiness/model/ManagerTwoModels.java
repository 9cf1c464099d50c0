/*
 * Generic pair fixed at construction: getT returns the first argument and getE returns the second.
 */
package com.zg.commonbusiness.model;

/**
 * 同时持有两个 Model 的容器，供需要两种接口的 Presenter 使用
 */
public class ManagerTwoModels<T, E> {

    private T t;
    private E e;

    public ManagerTwoModels(T t, E e) {
        this.t = t;
        this.e = e;
    }

    public T getT() {
        return t;
    }

    public E getE() {
        return e;
    }
}
