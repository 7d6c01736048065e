/*
 * Holds one level's saved progress: lock and clear flags, score, star count, clear time text and
 * number of wrong answers.
 */
package com.jaldevik.sajaseongeo.Data;

public class LevelData {

    public boolean isLock;
    public boolean isClear;
    public int finalScore;
    public int finalStarCount;   // 총별 갯수
    public String elepTime;        // 클리어하는데 걸린 시간
    public int finalWrongCount;  // 몇번 틀렸는지

    public void LevelData(){
        isLock = true;
        isClear = false;
        finalScore = 0;
        finalStarCount = 0;
        elepTime = "";
        finalWrongCount = 0;
    }
}
