/*
 * Holds the feedback form's text. Methods that take chineseMode return the simplified-script
 * wording when it is false and the traditional-script wording when it is true, and in some cases
 * the wording differs as well as the script. The three String fields have a single wording with no
 * chineseMode variant.
 */
package cn.landerix.dict;

final class FeedbackStrings {
    final Feedback feedback;
    final String genderLabel = "您的性别：";
    final String submittingText = "正在提交。";
    final String submitSuccessText = "提交成功。";

    FeedbackStrings(Feedback feedback) {
        this.feedback = feedback;
    }

    final String submitButtonLabel(boolean chineseMode) {
        return !chineseMode ? "确定提交" : "確定提交";
    }

    final String emailHint(boolean chineseMode) {
        return !chineseMode ? "请输入邮箱地址" : "請輸入您的電郵";
    }

    final String suggestionHint(boolean chineseMode) {
        return !chineseMode ? "软件的完善离不开您的支持，请输入您的意见或建议。" : "軟體的完善離不開您的支持，請輸入您的意見或建議。";
    }

    final String agePrompt(boolean chineseMode) {
        return !chineseMode ? "为便于本软件统计用户群体，请选择您的年龄。" : "為便於本軟體統計使用者群體，請選擇您的年齡。";
    }

    final String genderPrompt(boolean chineseMode) {
        return !chineseMode ? "为便于本软件统计用户群体，请选择您的性别。" : "為便於本軟體統計使用者群體，請選擇您的性別。";
    }

    /**
     * The 100 and 2000 limits appear only in the message text; no length check is made here.
     */
    final String emailLimitHint(boolean chineseMode) {
        return !chineseMode ? "请输入邮箱地址，并不超过100字。" : "請輸入您的電郵，並不超過100字。";
    }

    final String suggestionLimitHint(boolean chineseMode) {
        return !chineseMode ? "请输入您的意见或建议，并不超过2000字。" : "請輸入您的意見或建議，並不多於2000字。";
    }

    final String ageLabel(boolean chineseMode) {
        return !chineseMode ? "您的年龄" : "您的年齡";
    }

    final String submitFailedText(boolean chineseMode) {
        return !chineseMode ? "提交失败。" : "提交失敗。";
    }
}
