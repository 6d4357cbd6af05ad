package com.jalrinor.magicslot;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The class with basic information about player.
 */
public class Player
{
    /** Score. */
    public long score;

    /** Id. */
    public String id;
    
    /** Rank. */
    public int rank;
    public String name;   

    /**
     * Instantiates a new player.
     * 
     * @param id
     *            the id
     * @param name
     *            the name
     * @param score
     *            the score
     */
    public Player(String id, String name, long score)
    {
        this.id = id;
        this.name = name;
        this.score = score;        
    }
    public Player()
    {
	}
    /**
     * The pairs use the name, score and imei passed in, not this player's fields, and always in
     * the order IMEI, name, score.
     */
    public  List<NameValuePair> mapPlayer(String name,String score,String imei) {
    	
    	List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("IMEI", imei));
		nameValuePairs.add(new BasicNameValuePair("name", name));
        nameValuePairs.add(new BasicNameValuePair("score", score));
        return nameValuePairs;
    }
}
