/*
 * Serializable holder wrapping the list of MessageBean items in a news response.
 */
package elririx.com.zgmessagebusiness.bean;

import java.io.Serializable;
import java.util.List;

public class MessageFeed implements Serializable{
    private List<MessageBean> list;

}
