/*
 * Read-only comment record holding the author, author link, text and date, all as plain strings.
 */
package com.cyremex.babasmart.bean;

public class CommentInfo {

    private String comment_author;
    private String comment_author_url;
    private String comment_content;
    /**
     * Kept as unparsed text, in whatever format it was supplied.
     */
    private String comment_date;

    public String getComment_author() {
        return comment_author;
    }

    public String getComment_author_url() {
        return comment_author_url;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getComment_date() {
        return comment_date;
    }
}
