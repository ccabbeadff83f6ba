package com.bririlio.guideforgoogleallo;

/** How a page's content layout comes in when the page is created. */
public enum ContentAnimation {
    /** The content layout stays as it is laid out. */
    NONE
}
