/*
 * Serializable pair of title and digest strings, with no accessors declared here.
 */
package elririx.com.mybusiness.bean;

import java.io.Serializable;

/**
 * 资讯列表中的一条（NewsFeed 的列表元素）：标题和摘要，字段名与返回 JSON 的键一致。
 */
public class NewsBean implements Serializable {

    private String title;
    private String digest;
}
