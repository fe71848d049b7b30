/*
 * Holds the text of one comment, fixed at construction.
 */
package com.weldavia.tkworld.bean;

public class CommentBean {

    private String content;

    public CommentBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
