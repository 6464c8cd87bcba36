/*
 * Stores four strings for one entry, namely an id, a name, a display value and an ipan number,
 * each behind a getter and setter.
 */
package com.example.youmna.arena.Beans;

public class Paymentt
{
    private String deliver_id;
    private String name;
    private String display;
    private String ipan_number;

    public String getIpan_number() {
        return ipan_number;
    }

    public void setIpan_number(String ipan_number) {
        this.ipan_number = ipan_number;
    }

    /**
     * Reads deliver_id, the same field getDeliver_id returns; no separate section id exists.
     */
    public String getSection_id()
    {
        return deliver_id;
    }

    public String getName()
    {
        return name;
    }

    public String getDeliver_id()
    {
        return deliver_id;
    }

    public String getDisplay()
    {
        return display;
    }

    /**
     * Writes deliver_id, so it overwrites whatever setDeliver_id stored, and the reverse.
     */
    public void setSection_id(String sectionId)
    {
        this.deliver_id = sectionId;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setDeliver_id(String deliverId)
    {
        this.deliver_id = deliverId;
    }

    public void setDisplay(String display)
    {
        this.display = display;
    }

}
