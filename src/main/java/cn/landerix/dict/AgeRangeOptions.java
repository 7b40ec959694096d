/*
 * Builds the nine entries of an age list. Index 0 is the label from the feedback screen's strings,
 * and indexes 1 to 8 are age bands in ascending order, in simplified script when chineseMode is
 * false and in traditional script when it is true.
 */
package cn.landerix.dict;

final class AgeRangeOptions {
    String[] options = new String[9];
    final Feedback feedback;

    public AgeRangeOptions(Feedback feedback, boolean chineseMode) {
        this.feedback = feedback;
        if (!chineseMode) {
            this.options[0] = feedback.messages.ageLabel(chineseMode);
            this.options[1] = "12岁以下";
            this.options[2] = "12-18岁";
            this.options[3] = "18-26岁";
            this.options[4] = "26-32岁";
            this.options[5] = "32-40岁";
            this.options[6] = "40-50岁";
            this.options[7] = "50-60岁";
            this.options[8] = "60岁以上";
            return;
        }
        this.options[0] = feedback.messages.ageLabel(chineseMode);
        this.options[1] = "12歲以下";
        this.options[2] = "12-18歲";
        this.options[3] = "18-26歲";
        this.options[4] = "26-32歲";
        this.options[5] = "32-40歲";
        this.options[6] = "40-50歲";
        this.options[7] = "50-60歲";
        this.options[8] = "60歲以上";
    }

    /**
     * Returns the array field itself, so a caller's changes show up in this object.
     */
    public String[] getOptions() {
        return this.options;
    }
}
