package com.jaldevik.sajaseongeo.Data;

/**
 * One four-character idiom, its hanja and meaning, split into single characters and two-character
 * halves. It also holds the wrong options used to build quiz questions.
 */
public class SajaseongeoItem {

    public String item;   // 사자성어 string id
    public String itemhanja;    // 사자성어 한자
    public String itemmeaning;          // 사자성어 의미 한글

    /**
     * itemone1 to itemone4 hold the idiom's four Korean characters in order. itemhanjaone1 to
     * itemhanjaone4 hold the matching hanja in the same positions.
     */
    public String itemone1;          // 글자 한글
    public String itemone2;
    public String itemone3;
    public String itemone4;

    public String itemhanjaone1;    // 글자 한자
    public String itemhanjaone2;
    public String itemhanjaone3;
    public String itemhanjaone4;

    /**
     * m1 and m2 are two separate sets of halves and wrong options, each possibly for a different
     * question method. The field names give the set; the comments do not.
     */
    public String m1first2word; //사자성어 첫2글자 한글
    public String m1end2word; //사자성어 마지막2글자 한글

    /**
     * The four wrong second halves offered next to the first half. Together with the real end
     * half, they make five choices.
     */
    public String m1firstwrong1; //사자성어 첫2글자와 결합할 다른 2글자 1번째 한글
    public String m1firstwrong2;
    public String m1firstwrong3;
    public String m1firstwrong4;

    /**
     * The four wrong first halves offered next to the last half.
     */
    public String m1endwrong1; //사자성어 마지막2글자와 결합할 다른 2글자 1번째 한글
    public String m1endwrong2;
    public String m1endwrong3;
    public String m1endwrong4;

    public String m2first2word; //사자성어 첫2글자 한글
    public String m2end2word; //사자성어 마지막2글자 한글

    public String m2firstwrong1; //사자성어 첫2글자와 결합할 다른 2글자 1번째 한글
    public String m2firstwrong2;
    public String m2firstwrong3;
    public String m2firstwrong4;

    public String m2endwrong1; //사자성어 마지막2글자와 결합할 다른 2글자 1번째 한글
    public String m2endwrong2;
    public String m2endwrong3;
    public String m2endwrong4;

    /**
     * Wrong single characters and a wrong meaning, used as distractors for this idiom.
     */
    public String itemWrongone1;          // 글자 한글
    public String itemWrongone2;
    public String itemWrongone3;
    public String itemWrongone4;
    public String itemWrongmeaning;          // 사자성어 의미 한글


    /**
     * Arguments are assigned to the fields with the same names, in the order the fields are
     * declared. Passing the same number of strings in another order would swap values without any
     * error.
     */
    public SajaseongeoItem(
            String item,
            String itemhanja,
            String itemmeaning,
            String itemone1,
            String itemone2,
            String itemone3,
            String itemone4,
            String itemhanjaone1,
            String itemhanjaone2,
            String itemhanjaone3,
            String itemhanjaone4,

            String m1first2word, //사자성어 첫2글자 한글
            String m1end2word, //사자성어 마지막2글자 한글

            String m1firstwrong1, //사자성어 첫2글자와 결합할 다른 2글자 1번째 한글
            String m1firstwrong2,
            String m1firstwrong3,
            String m1firstwrong4,

            String m1endwrong1, //사자성어 마지막2글자와 결합할 다른 2글자 1번째 한글
            String m1endwrong2,
            String m1endwrong3,
            String m1endwrong4,

            String m2first2word, //사자성어 첫2글자 한글
            String m2end2word, //사자성어 마지막2글자 한글

            String m2firstwrong1, //사자성어 첫2글자와 결합할 다른 2글자 1번째 한글
            String m2firstwrong2,
            String m2firstwrong3,
            String m2firstwrong4,

            String m2endwrong1, //사자성어 마지막2글자와 결합할 다른 2글자 1번째 한글
            String m2endwrong2,
            String m2endwrong3,
            String m2endwrong4,

            String itemWrongone1,          // 글자 한글
            String itemWrongone2,
            String itemWrongone3,
            String itemWrongone4,
            String itemWrongmeaning          // 사자성어 의미 한글
    ) {
        this.item = item;
        this.itemhanja = itemhanja;
        this.itemmeaning = itemmeaning;
        this.itemone1 = itemone1;
        this.itemone2 = itemone2;
        this.itemone3 = itemone3;
        this.itemone4 = itemone4;
        this.itemhanjaone1 = itemhanjaone1;
        this.itemhanjaone2 = itemhanjaone2;
        this.itemhanjaone3 = itemhanjaone3;
        this.itemhanjaone4 = itemhanjaone4;

        this.m1first2word = m1first2word;
        this.m1end2word = m1end2word;

        this.m1firstwrong1 =m1firstwrong1;
        this.m1firstwrong2 =m1firstwrong2;
        this.m1firstwrong3 =m1firstwrong3;
        this.m1firstwrong4= m1firstwrong4;

        this.m1endwrong1=m1endwrong1;
        this.m1endwrong2=m1endwrong2;
        this.m1endwrong3=m1endwrong3;
        this.m1endwrong4=m1endwrong4;

        this.m2first2word = m2first2word;
        this.m2end2word = m2end2word;

        this.m2firstwrong1 =m2firstwrong1;
        this.m2firstwrong2 =m2firstwrong2;
        this.m2firstwrong3 =m2firstwrong3;
        this.m2firstwrong4= m2firstwrong4;

        this.m2endwrong1=m2endwrong1;
        this.m2endwrong2=m2endwrong2;
        this.m2endwrong3=m2endwrong3;
        this.m2endwrong4=m2endwrong4;

        this.itemWrongone1 = itemWrongone1;
        this.itemWrongone2 = itemWrongone2;
        this.itemWrongone3 = itemWrongone3;
        this.itemWrongone4 = itemWrongone4;
        this.itemWrongmeaning = itemWrongmeaning;
    }

}
