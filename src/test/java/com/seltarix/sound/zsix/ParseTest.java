/*
 * Checks the JSON readers of TextModel and TiktokBean: each static factory turns a reply string
 * into objects, and the assertions require that empty or cut-off text gives null rather than a
 * model or an exception.
 */
package com.seltarix.sound.zsix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.seltarix.sound.zsix.entity.TextModel;
import com.seltarix.sound.zsix.entity.TiktokBean;

import org.junit.Test;

import java.util.List;

public class ParseTest {

    @Test
    public void textModelReadsTheErrorReplyAndGivesNullForEmptyOrMalformedText() {
        // The sample is an error reply whose fields sit under Response, so the code is read
        // through Response then Error, while RequestId is read beside Error.
        TextModel model = TextModel.getGsonModel("{\"Response\":{\"Error\":{\"Code\":\"IsTextTooLong\",\"Message\":\"The input text length is exceed limits: [1 - 500].\"},\"RequestId\":\"6A9FDE77-EA30-5D2C-9ADB-A7742AE48A34\"}}");
        assertEquals("IsTextTooLong", model.getResponse().getError().getCode());
        assertEquals("6A9FDE77-EA30-5D2C-9ADB-A7742AE48A34", model.getResponse().getRequestId());
        assertNull(TextModel.getGsonModel(""));
        // Text cut off after its first key must also give null, not a partly filled model.
        assertNull(TextModel.getGsonModel("{\"Response\":"));
    }

    @Test
    public void tiktokBeansAreReadFromAnArrayAndEmptyTextGivesNull() {
        // A one-element array; duration and img are given but only title and url are checked.
        List<TiktokBean> beans = TiktokBean.arrayTiktokBeanFromData("[{\"url\":\"u\",\"title\":\"t\",\"duration\":\"00:01\",\"img\":\"i\"}]");
        assertEquals(1, beans.size());
        assertEquals("t", beans.get(0).title);
        assertEquals("u", beans.get(0).url);
        assertNull(TiktokBean.arrayTiktokBeanFromData(""));
    }
}
