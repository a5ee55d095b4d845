/*
 * Gson model for a JSON reply nested as Response, then Error with Code and Message beside a
 * RequestId, matching the sample in the comments. getGsonModel turns a raw string into this tree,
 * and values are read through getResponse and then getError. Gson maps JSON keys to field names
 * unchanged, so the capitalized field names must match the keys exactly.
 */
package com.seltarix.sound.zsix.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class TextModel {

    /**
     * Response : {"Error":{"Code":"IsTextTooLong","Message":"The input text length is exceed limits: [1 - 500]."},"RequestId":"6A9FDE77-EA30-5D2C-9ADB-A7742AE48A34"}
     */

    private ResponseModel Response;

    public ResponseModel getResponse() {
        return Response;
    }

    public void setResponse(ResponseModel Response) {
        this.Response = Response;
    }

    /**
     * Returns null both for an empty string and for any parse failure, so a caller must null-check
     * the result. jsonStr must not be null, because isEmpty is called on it directly.
     */
    public static TextModel getGsonModel(String jsonStr) {
        if (jsonStr.isEmpty()) {
            return null;
        }
        // A new Gson is built per call and fills the private fields by reflection, without using
        // the setters.
        try {
            Gson gson = new Gson();
            //解析json数据
            return gson.fromJson(jsonStr, new TypeToken<TextModel>() {
            }.getType());
        } catch (Exception e) {
            // The failure is printed and null is returned, so to the caller malformed input looks
            // the same as empty input.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Middle level of the tree. Error stays null when the reply has no Error key, so a null from
     * getError only means that key was absent.
     */
    public static class ResponseModel {
        /**
         * Error : {"Code":"IsTextTooLong","Message":"The input text length is exceed limits: [1 - 500]."}
         * RequestId : 6A9FDE77-EA30-5D2C-9ADB-A7742AE48A34
         */

        private ErrorModel Error;
        /**
         * Left null when the reply lacks a RequestId key.
         */
        private String RequestId;

        public ErrorModel getError() {
            return Error;
        }

        public void setError(ErrorModel Error) {
            this.Error = Error;
        }

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        /**
         * Innermost level: Code carries a short identifier such as IsTextTooLong in the sample,
         * and Message carries the readable text.
         */
        public static class ErrorModel {
            /**
             * Code : IsTextTooLong
             * Message : The input text length is exceed limits: [1 - 500].
             */

            private String Code;
            private String Message;

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getMessage() {
                return Message;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }
        }
    }
}
