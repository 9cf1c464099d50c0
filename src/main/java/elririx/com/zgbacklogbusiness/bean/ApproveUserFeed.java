package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper around one list of ApproveUserBean entries.
 */
public class ApproveUserFeed implements Serializable{

    private List<ApproveUserBean> suggestions;

    public List<ApproveUserBean> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<ApproveUserBean> suggestions) {
        this.suggestions = suggestions;
    }
}
