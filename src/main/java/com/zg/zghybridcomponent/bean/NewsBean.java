package com.zg.zghybridcomponent.bean;

import java.io.Serializable;

/**
 * 新闻列表项（NewsFeed）
 */
public class NewsBean implements Serializable {
}
