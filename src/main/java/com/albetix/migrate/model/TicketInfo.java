/*
 * Models a paged ticket list. getRequestUrl builds the address for one page, DataBean holds one
 * page of results as a total string plus a list of Ticket, and Ticket carries one entry as plain
 * strings. The three TICKET_ strings name status values, but nothing here compares them with any
 * Ticket field.
 */
package com.albetix.migrate.model;

import com.albetix.migrate.AppConfig;

import java.io.Serializable;
import java.util.List;

public class TicketInfo {

	public static String TICKET_EXPIRED = "expired";
	public static String TICKET_UNUSED = "unused";
	public static String TICKET_USED = "used";
	
	/**
	 * Joins by string concatenation with no separator or check on the range: page 3 yields
	 * URL_TICKET followed by "3", and page -1 yields it followed by "-1".
	 */
	public static String getRequestUrl(int page) {
		return AppConfig.URL_TICKET+page;
	}
	
	//获得数据总数
	private static String ticketTotal = "";
	
	/**
	 * Serializable lets ObjectOutputStream write a page, but only if the List held in data is
	 * itself serializable; its Ticket elements are.
	 */
	public static class DataBean implements Serializable{
		/**
		 * Kept as text, so a count must be parsed: Integer.parseInt("25") gives 25, while an empty
		 * or non-numeric value throws NumberFormatException.
		 */
		private String total;
		/**
		 * Stays null until setData is called. The getter returns this same reference, so edits to
		 * the list change the bean.
		 */
		private List<Ticket> data;
		
		public String getTotal() {
			return total;
		}
		public void setTotal(String total) {
			this.total = total;
		}		
		public List<Ticket> getData() {
			return data;
		}
		public void setData(List<Ticket> data) {
			this.data = data;
		}
		
	}
	
	/**
	 * Every field is a String, including flag-like ones such as isForbid and dates such as
	 * starttime, so comparisons are textual unless parsed. Snake_case names carry into accessors
	 * like getS_type, so a name-based mapper binds those exact spellings.
	 */
	public static class Ticket implements Serializable{
		private String describe;
		private String endtime;
		private String expiring;
		private String expiring_day;
		private String id;
		private String isForbid;
		private String isLost;
		private String isNew;
		private String jumpdescribe;
		private String jumpurl;
		private String platform;
		private String quota;
		private String s_type;
		private String starttime;
		private String suitName;
		private String suitTitle;
		private String type;
		public String getDescribe() {
			return describe;
		}
		public void setDescribe(String describe) {
			this.describe = describe;
		}
		public String getEndtime() {
			return endtime;
		}
		public void setEndtime(String endtime) {
			this.endtime = endtime;
		}
		public String getExpiring() {
			return expiring;
		}
		public void setExpiring(String expiring) {
			this.expiring = expiring;
		}
		public String getExpiring_day() {
			return expiring_day;
		}
		public void setExpiring_day(String expiring_day) {
			this.expiring_day = expiring_day;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getIsForbid() {
			return isForbid;
		}
		public void setIsForbid(String isForbid) {
			this.isForbid = isForbid;
		}
		public String getIsLost() {
			return isLost;
		}
		public void setIsLost(String isLost) {
			this.isLost = isLost;
		}
		public String getIsNew() {
			return isNew;
		}
		public void setIsNew(String isNew) {
			this.isNew = isNew;
		}
		public String getJumpdescribe() {
			return jumpdescribe;
		}
		public void setJumpdescribe(String jumpdescribe) {
			this.jumpdescribe = jumpdescribe;
		}
		public String getJumpurl() {
			return jumpurl;
		}
		public void setJumpurl(String jumpurl) {
			this.jumpurl = jumpurl;
		}
		public String getPlatform() {
			return platform;
		}
		public void setPlatform(String platform) {
			this.platform = platform;
		}
		public String getQuota() {
			return quota;
		}
		public void setQuota(String quota) {
			this.quota = quota;
		}
		public String getS_type() {
			return s_type;
		}
		public void setS_type(String s_type) {
			this.s_type = s_type;
		}
		public String getStarttime() {
			return starttime;
		}
		public void setStarttime(String starttime) {
			this.starttime = starttime;
		}
		public String getSuitName() {
			return suitName;
		}
		public void setSuitName(String suitName) {
			this.suitName = suitName;
		}
		public String getSuitTitle() {
			return suitTitle;
		}
		public void setSuitTitle(String suitTitle) {
			this.suitTitle = suitTitle;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		
	}
}
