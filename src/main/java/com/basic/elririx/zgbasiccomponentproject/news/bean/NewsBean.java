package com.basic.elririx.zgbasiccomponentproject.news.bean;

import java.io.Serializable;

/**
 * 新闻条目
 */
public class NewsBean implements Serializable {
}
