package com.jaldevik.sajaseongeo.Data;

/**
 * One quiz question: how it is built and the values it uses.
 */
public class DataListItem {

    public int method;  // 문제를 구성하는 방식 : 예) 0 : 사자성어 고르는 문제
    public int v1;  // 각 퀴즈에서 사용하는 사자성어 ID. 다른 값들도 있음에 따라서 사용하는 변수 1
    public int v2;  // 각 퀴즈에서 사용하는 사자성어 ID. 다른 값들도 있음에 따라서 사용하는 변수 2
    public int v3;  // 각 퀴즈에서 사용하는 사자성어 ID. 다른 값들도 있음에 따라서 사용하는 변수 3
    /**
     * d1 and d2 use the same encoding: -1 and -2 point one and two entries down, and any other
     * value means the entry itself.
     */
    public int d1;  // 문제에서의 방향1 string uppon (-1 -> 정답이 밑으로 -2 -> 그 다음 또 밑 아닌경우 자기자신)
    public int d2;  // 문제에서의 방향2 string uppon (-1 -> 정답이 밑으로 -2 -> 그 다음 또 밑 아닌경우 자기자신)

    /**
     * Values are stored exactly as given; nothing is checked.
     */
    public DataListItem(int method, int v1, int v2, int v3, int d1, int d2){
        this.method = method;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.d1 = d1;
        this.d2 = d2;
    }
}
