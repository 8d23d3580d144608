/*
 * Wraps a list of CommentBean entries under one property; the setter stores the list reference
 * unchanged.
 */
package com.cyremex.babasmart.bean;

import java.util.List;

public class CommentData {

    private List<CommentBean> Comment;

    public List<CommentBean> getComment() {
        return Comment;
    }

    public void setComment(List<CommentBean> comment) {
        Comment = comment;
    }
}
