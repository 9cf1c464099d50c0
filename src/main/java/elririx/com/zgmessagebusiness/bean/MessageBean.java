package elririx.com.zgmessagebusiness.bean;

import java.io.Serializable;

/**
 * 一条消息（MessageFeed 的列表元素）
 */
public class MessageBean implements Serializable {
}
