/*
 * Gathers the sections of a home page response into one Serializable object, carried as
 * HomeHouseWrapper's data. Each section (banners, menu, prices, themes, experts, news, hot
 * countries and more) is a separately typed list with a plain getter and setter, next to a single
 * access_url string. No section is filled in or checked here, so any of them may be null until
 * set.
 */
package com.albetix.migrate.model;

import com.albetix.migrate.model.newhome.AreaClassRoomEntity;
import com.albetix.migrate.model.newhome.HomeEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Because the class implements Serializable, serializing an instance also requires every element
 * in its non-null lists to be Serializable.
 */
public class HouseEntity implements Serializable {

	/**
	 * The element type is the nested MatchSpecial class of HomeEntity from the newhome package,
	 * not a type of this package.
	 */
	private ArrayList<HomeEntity.MatchSpecial> match_specials;

	public ArrayList<HomeEntity.MatchSpecial> getMatch_specials() {
		return match_specials;
	}

	public void setMatch_specials(ArrayList<HomeEntity.MatchSpecial> match_specials) {
		this.match_specials = match_specials;
	}

	/**
	 * A single string rather than a list; null until set.
	 */
	private String access_url;

	public String getAccess_url() {
		return access_url;
	}

	public void setAccess_url(String access_url) {
		this.access_url = access_url;
	}

	/**
	 * 广告条数据模型
	 */
	private ArrayList<HouseBannerEntity> banner;

	/**
	 * 广告条数据模型set/get方法
	 */
	public ArrayList<HouseBannerEntity> getBanner() {
		return banner;
	}

	public void setBanner(ArrayList<HouseBannerEntity> banner) {
		this.banner = banner;
	}


	/**
	 * Live items reuse AreaClassRoomEntity from the newhome package.
	 */
	private ArrayList<AreaClassRoomEntity> live;

	public ArrayList<AreaClassRoomEntity> getLive() {
		return live;
	}

	public void setLive(ArrayList<AreaClassRoomEntity> live) {
		this.live = live;
	}

	private ArrayList<HouseMenuEntity> menu;

	public ArrayList<HouseMenuEntity> getMenu() {
		return menu;
	}; // menu

	public void setMenu(ArrayList<HouseMenuEntity> menu) {
		this.menu = menu;
	}

	/**
	 * price, rental_rate and price_high all hold HousePriceEntity lists; only the field name tells
	 * these three sections apart.
	 */
	private ArrayList<HousePriceEntity> price;

	public ArrayList<HousePriceEntity> getPrice() {
		return price;
	}; //price

	public void setPrice(ArrayList<HousePriceEntity> price) {
		this.price = price;
	}

	private ArrayList<HousePriceEntity> rental_rate;

	public ArrayList<HousePriceEntity> getRental_rate() {
		return rental_rate;
	}; // rental_rate

	public void setRental_rate(ArrayList<HousePriceEntity> rental_rate) {
		this.rental_rate = rental_rate;
	}

	private ArrayList<HouseThemeEntity> theme;

	public ArrayList<HouseThemeEntity> getTheme() {
		return theme;
	}; // theme

	public void setTheme(ArrayList<HouseThemeEntity> theme) {
		this.theme = theme;
	}

	/**
	 * Holds HouseAccessEntity items, which declare no fields of their own.
	 */
	private ArrayList<HouseAccessEntity> access;

	public ArrayList<HouseAccessEntity> getAccess() {
		return access;
	}; // access 数据

	public void setAccess(ArrayList<HouseAccessEntity> access) {
		this.access = access;
	}

	/**
	 * Uses the same WhitePagerEntity element type as HouseOverSeasGuideEntity's data list.
	 */
	private ArrayList<WhitePagerEntity> investment_guide;

	public ArrayList<WhitePagerEntity> getInvestment_guide() {
		return investment_guide;
	}

	public void setInvestment_guide(ArrayList<WhitePagerEntity> investment_guide) {
		this.investment_guide = investment_guide;
	}

	private ArrayList<HousePriceEntity> price_high;

	public ArrayList<HousePriceEntity> getPrice_high() {
		return price_high;
	}

	public void setPrice_high(ArrayList<HousePriceEntity> price_high) {
		this.price_high = price_high;
	}

	/**
	 *     推荐专员--多个
	 */
	private ArrayList<ExpertEntity> special;


	/**
	 * Returns ExpertEntity items, the variant with mobile and head_img fields, rather than
	 * ExpertListEntity.
	 */
	public ArrayList<ExpertEntity> getSpecial() {
		return special;
	}

	public void setSpecial(ArrayList<ExpertEntity> special) {
		this.special = special;
	}

	private ArrayList<NewsEntity> news;
	public ArrayList<NewsEntity> getNews() {
		return news;
	}

	public void setNews(ArrayList<NewsEntity> news) {
		this.news = news;
	}

	/**
	 * 热门国家
	 */

	private ArrayList<HotCountryEntity> hot_country;

	public ArrayList<HotCountryEntity> getHot_country() {
		return hot_country;
	}

	public void setHot_country(ArrayList<HotCountryEntity> hot_country) {
		this.hot_country = hot_country;
	}

}
